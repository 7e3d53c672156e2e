// Stand-in for LitePal's model base class (not served): save() inserts the model's stored fields
// into its table and gives the model its new id.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.fields(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
            // This always inserts a new row; LitePal's save() updates the existing row when the
            // model is already saved.
            long id = LitePal.insert(getClass(), values);
            Field idField = getClass().getDeclaredField("id");
            idField.setAccessible(true);
            idField.setLong(this, id);
            return id != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
