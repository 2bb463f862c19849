/*
 * Robolectric test of TintHelper's colour lookups from a TypedArray. Index 0 of the attributes
 * references a colour resource and index 1 holds a literal colour. The test expects
 * getColorStateList and getTintDrawable to resolve each index to the same colour.
 */
package app.tint;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TintHelperTest {

    @Test
    public void prefersTheReferencedResourceThenTheAttributesOwnValue() {
        Context context = RuntimeEnvironment.getApplication();
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "@android:color/holo_red_dark")
                .addAttribute(android.R.attr.background, "#ff00ff00").build(),
                new int[]{android.R.attr.textColor, android.R.attr.background});
        // Index 0 is a resource reference, so the expected value is read through the context
        // rather than written as a literal.
        int red = context.getColor(android.R.color.holo_red_dark);
        assertEquals(red, TintHelper.getColorStateList(context, a, 0).getDefaultColor());
        // The literal attribute must come back unchanged from both lookups.
        assertEquals(0xff00ff00, TintHelper.getColorStateList(context, a, 1).getDefaultColor());
        assertEquals(red, ((ColorDrawable) TintHelper.getTintDrawable(context, a, 0)).getColor());
        assertEquals(0xff00ff00, ((ColorDrawable) TintHelper.getTintDrawable(context, a, 1)).getColor());
    }
}
