package jp.pritevia.kemohana;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void everyIdNamesAResourceThatLoads() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> r : new Class<?>[] {R.class, jp.pritevia.kemohana.resources.R.class,
                com.valtaza.photoplugin.R.class, com.zenbevio.purchasing.R.class}) {
            for (Class<?> type : r.getClasses()) {
                String kind = type.getSimpleName();
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    String name = r.getName() + "." + kind + "." + field.getName();
                    assertEquals(name, kind, res.getResourceTypeName(id));
                    assertEquals(name, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                    if (kind.equals("string")) {
                        assertFalse(name, res.getString(id).isEmpty());
                    } else if (kind.equals("xml")) {
                        XmlResourceParser parser = res.getXml(id);
                        while (parser.next() != XmlResourceParser.START_TAG) {
                        }
                        assertEquals(name, "paths", parser.getName());
                    } else if (kind.equals("style")) {
                        Resources.Theme theme = res.newTheme();
                        theme.applyStyle(id, true);
                        assertEquals(name, field.getName().endsWith("_Translucent"), theme.obtainStyledAttributes(
                                new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
                    } else {
                        assertNotNull(name, res.getDrawable(id, null));
                    }
                }
            }
        }
    }
}
