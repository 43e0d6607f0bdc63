/*
 * Robolectric tests of the app's merged manifest and resources. The first test launches the
 * launcher activity and checks its title, its theme and the view it shows. The second test uses
 * reflection to visit every id in four R classes, grouped by their nested type classes. For each
 * id it checks that the resource's type and name match, then loads the resource in a way that
 * suits its kind.
 */
package jp.pritevia.kemohana;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void launcherShowsTheGameView() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The activity class is resolved from the manifest's launcher entry rather than named
        // directly, so the test follows whichever activity declares the launcher filter.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the game view, which must carry the localized
        // content description.
        assertEquals(app.getString(R.string.game_view_content_description),
                content.getChildAt(0).getContentDescription());
    }

    @Test
    public void everyIdNamesAResourceThatLoads() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> r : new Class<?>[] {R.class, jp.pritevia.kemohana.resources.R.class,
                com.valtaza.photoplugin.R.class, com.zenbevio.purchasing.R.class}) {
            for (Class<?> type : r.getClasses()) {
                String kind = type.getSimpleName();
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    // Each failure message is built as RClass.kind.field, so a failing assertion
                    // names the exact resource.
                    String name = r.getName() + "." + kind + "." + field.getName();
                    assertEquals(name, kind, res.getResourceTypeName(id));
                    // Resource names may contain dots, which R fields spell as underscores, so the
                    // entry name is mapped first; an entry named Theme.App matches field
                    // Theme_App.
                    assertEquals(name, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                    if (kind.equals("string")) {
                        assertFalse(name, res.getString(id).isEmpty());
                    } else if (kind.equals("xml")) {
                        XmlResourceParser parser = res.getXml(id);
                        // Reads past the prolog and any other leading events until it reaches the
                        // root element.
                        while (parser.next() != XmlResourceParser.START_TAG) {
                        }
                        assertEquals(name, "paths", parser.getName());
                    } else if (kind.equals("style")) {
                        Resources.Theme theme = res.newTheme();
                        theme.applyStyle(id, true);
                        // getBoolean falls back to false, so a style that never sets
                        // windowIsTranslucent must not end in _Translucent.
                        assertEquals(name, field.getName().endsWith("_Translucent"), theme.obtainStyledAttributes(
                                new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
                    } else {
                        // Every remaining kind is loaded as a drawable, so a new resource kind
                        // would need its own branch here.
                        assertNotNull(name, res.getDrawable(id, null));
                    }
                }
            }
        }
    }
}
