// Stand-in for the maker's media picker library (not to be had): launches the system photo picker
// and hands back what was picked.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerMediaOptions, PickerMediaResult> {

    private PickerMediaOptions options;

    @Override
    public Intent createIntent(Context context, PickerMediaOptions options) {
        this.options = options;
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        if (options.imagesOnly) {
            intent.setType("image/*");
        }
        if (options.max > 1) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, options.max);
        }
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent data) {
        List<PickedMedia> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    items.add(new PickedMedia(clip.getItemAt(i).getUri().toString()));
                }
            } else if (data.getData() != null) {
                items.add(new PickedMedia(data.getData().toString()));
            }
        }
        boolean ok = !items.isEmpty() && items.size() >= options.min && items.size() <= options.max;
        return new PickerMediaResult(ok, items);
    }
}
