// Stand-in for the PhotoView of the big-image viewer library (not served): an ImageView.
package cc.shinichi.library.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A plain image view here. The library's PhotoView adds pinch zoom and panning.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
