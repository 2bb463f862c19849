package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class TintHelper {

    /**
     * Prefers a color state list loaded through AppCompatResources from the referenced resource. If
     * the attribute holds no resource id, or that lookup returns null, it falls back to the
     * TypedArray's own value.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            final int resourceId = a.getResourceId(index, 0);
            // If the attribute references a color resource, but if it's actually a ColorState
            // pull that first, if it isn't then we'll fall through
            if (resourceId != 0) {
                final ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
                // Else we'll try and get the color state list as a color
            }
        }
        return a.getColorStateList(index);
    }

    /**
     * Same order as for colors: the referenced drawable resource first, then the attribute's own
     * value when there is no id or the lookup returns null.
     */
    public static Drawable getTintDrawable(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            final int resourceId = a.getResourceId(index, 0);
            // If the attribute references a drawable resource, resolve it first,
            // if that fails then we'll fall through
            if (resourceId != 0) {
                final Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
                // Else we'll try and get the drawable directly from the attribute
            }
        }
        return a.getDrawable(index);
    }
}
