/*
 * getItemType returns type unchanged, so each type value used here needs a matching row layout in
 * the adapter.
 */
package com.dormeno.hnine.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A skill video; its type (1 or 2) picks the row layout. */
public class SkillModel implements MultiItemEntity {

    public int type;
    public String img;
    public String title;

    public SkillModel(int type, String img, String title) {
        this.type = type;
        this.img = img;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
