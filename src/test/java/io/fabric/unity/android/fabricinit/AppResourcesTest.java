/*
 * Robolectric tests that check the resource tables of several library R classes against the
 * application's Resources. Every id must resolve to a resource of the matching type and entry
 * name, and the AdsAttrs styleable arrays must line up with the attr ids. The app's label, icons,
 * strings, integers, drawables and themes must also load as expected. The shared app and res
 * fields come from the Robolectric runtime, and the private window helper turns a theme's window
 * attributes into booleans for the theme test.
 */
package io.fabric.unity.android.fabricinit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    /**
     * These six classes are walked by reflection, and the total field count asserted in the first
     * test depends on this exact list.
     */
    private static final Class<?>[] R_CLASSES = {
        io.fabric.answers.android.unity.R.class,
        io.fabric.beta.android.unity.R.class,
        io.fabric.crashlytics.android.unity.R.class,
        io.fabric.sdk.android.unity.R.class,
        io.fabric.unity.android.fabricinit.R.class,
        io.fabric.unity.crashlytics.android.crashlyticswrapper.R.class,
    };

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesTheResourceOfItsTypeAndName() throws Exception {
        int checked = 0;
        for (Class<?> r : R_CLASSES) {
            for (Class<?> type : r.getClasses()) {
                // styleable holds int arrays and index constants rather than resource ids, so
                // getInt would throw on its array fields; it is checked separately below.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    String where = r.getName() + "." + type.getSimpleName() + "." + field.getName();
                    assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                    // R field names use underscores where entry names may use dots, so an entry
                    // such as Theme.IAPTheme matches the field Theme_IAPTheme.
                    assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                    checked++;
                }
            }
        }
        // Each of the six R classes must expose 35 non-styleable fields, 210 in all, so adding or
        // removing any resource changes this total.
        assertEquals(6 * 35, checked);
        for (Class<?> r : R_CLASSES) {
            Class<?> attr = Class.forName(r.getName() + "$attr");
            Class<?> styleable = Class.forName(r.getName() + "$styleable");
            int[] adsAttrs = (int[]) styleable.getField("AdsAttrs").get(null);
            for (String name : new String[] {"adSize", "adSizes", "adUnitId"}) {
                // Each AdsAttrs_ constant is an index into the AdsAttrs array, and the id stored
                // there must equal the attr id of the same name in that R class.
                int index = styleable.getField("AdsAttrs_" + name).getInt(null);
                assertEquals(attr.getField(name).getInt(null), adsAttrs[index]);
            }
        }
    }

    @Test
    public void applicationTakesItsLabelAndIconFromTheResources() throws Exception {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.app_icon, info.icon);
        // Every mipmap entry must resolve to a drawable, not only the icon named in the manifest.
        for (Field field : R.mipmap.class.getFields()) {
            assertNotNull(field.getName(), app.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void crashReportBuildIdIsAUuid() {
        String buildId = res.getString(R.string.com_crashlytics_android_build_id);
        // UUID.fromString throws on malformed input, and comparing its toString with the original
        // also demands the canonical lowercase hyphenated form.
        assertEquals(buildId, UUID.fromString(buildId).toString());
    }

    @Test
    public void playServicesVersionAndMessageRead() {
        assertTrue(res.getInteger(R.integer.google_play_services_version) > 0);
        assertFalse(res.getString(R.string.common_google_play_services_unknown_issue).isBlank());
    }

    @Test
    public void notificationIconsLoadAsDrawables() throws Exception {
        Field[] icons = R.drawable.class.getFields();
        // Exactly 20 drawables are expected, and every one must carry the anp_ prefix.
        assertEquals(20, icons.length);
        for (Field field : icons) {
            assertTrue(field.getName().startsWith("anp_"));
            assertNotNull(field.getName(), app.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void themesApplyAndDeriveAsNamed() {
        assertEquals(R.style.UnityThemeSelector, app.getApplicationInfo().theme);
        // {has a framework root, fullscreen as BaseUnityTheme's root, translucent}
        assertTrue(window(R.style.Theme_IAPTheme)[0]);
        assertArrayEquals(new boolean[] {true, true, false}, window(R.style.BaseUnityTheme));
        assertArrayEquals(new boolean[] {true, true, false}, window(R.style.UnityThemeSelector));
        assertArrayEquals(new boolean[] {true, true, true}, window(R.style.UnityThemeSelector_Translucent));
    }

    /**
     * The TypedArray is indexed in request order, so index 2 is windowFullscreen and index 1 is
     * windowIsTranslucent. They are swapped here to match the order in the comment above. A
     * missing attribute reads as false.
     */
    private boolean[] window(int style) {
        TypedArray a = new ContextThemeWrapper(app, style).getTheme().obtainStyledAttributes(new int[] {
            android.R.attr.windowBackground, android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
        try {
            return new boolean[] {a.hasValue(0), a.getBoolean(2, false), a.getBoolean(1, false)};
        } finally {
            // Recycling in finally releases the array even when a read throws.
            a.recycle();
        }
    }

    @Test
    public void adViewAttributesReadAtTheirStyleableIndices() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adSizes, "BANNER,LARGE_BANNER")
                .addAttribute(R.attr.adUnitId, "unit-1")
                .build();
        // Values are read through the index constants, so a mismatch between a constant and the
        // order of the AdsAttrs array would return the wrong string.
        TypedArray a = app.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("BANNER,LARGE_BANNER", a.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit-1", a.getString(R.styleable.AdsAttrs_adUnitId));
        a.recycle();
    }
}
