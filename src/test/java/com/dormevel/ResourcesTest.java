/*
 * Checks every field of each nested type class in four generated R classes under Robolectric: each
 * id must map back to its own name, and its resource must load with plausible content. It then
 * checks that an id one past activity_name does not resolve, and that the application label equals
 * app_name.
 */
package com.dormevel;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyIdOfEachRResolvesToItsResource() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.lantetia.R.class, com.obnotra.R.class, com.privara.R.class})
            for (Class<?> type : r.getClasses())
                for (Field f : type.getFields()) {
                    int id = f.getInt(null);
                    // The prefix is always com.dormevel, so fields of the other three R classes
                    // must resolve to resources in this app's package.
                    assertEquals("com.dormevel:" + type.getSimpleName() + "/" + f.getName(), res.getResourceName(id));
                    switch (type.getSimpleName()) {
                        case "string": assertFalse(res.getString(id).isEmpty()); break;
                        case "integer": assertTrue(res.getInteger(id) > 0); break;
                        case "drawable": assertNotNull(res.getDrawable(id, null)); break;
                        // Any type not listed above is opened as XML, and the second parser event
                        // must be a start tag.
                        default: XmlPullParser xml = res.getXml(id); xml.next(); assertEquals(XmlPullParser.START_TAG, xml.next());
                    }
                }
        // This passes only if no string resource has the id that directly follows activity_name.
        assertThrows(Resources.NotFoundException.class, () -> res.getString(R.string.activity_name + 1));
        assertEquals(res.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }
}
