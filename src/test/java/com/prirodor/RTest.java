/*
 * Checks under Robolectric that the generated R table matches the packaged resources: each field
 * maps to its qualified name and loads as a drawable, raw stream or non-empty string by type. It
 * also checks that the fullscreen player layout holds a VideoView and that the manifest's label,
 * icon and theme ids match.
 */
package com.prirodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.VideoView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // getInt(null) reads a static field, so no R instance is needed.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "/" + field.getName();
        // The expected form is package:type/entry, and the field's own name is the failure
        // message.
        assertEquals(name, "com.prirodor:" + name, resources.getResourceName(id));
        switch (type.getSimpleName()) {
          case "drawable":
          case "mipmap":
            assertNotNull(name, context.getDrawable(id));
            break;
          case "raw":
            try (InputStream in = resources.openRawResource(id)) {
              assertNotNull(name, in);
            }
            break;
          case "string":
            assertFalse(name, resources.getString(id).isEmpty());
            break;
          default:
        }
        count++;
      }
    }
    // This is the total across all types, so adding or removing any resource entry breaks this
    // assertion.
    assertEquals(108, count);
  }

  @Test
  public void playerLayoutHoldsTheVideoView() {
    assertTrue(LayoutInflater.from(context).inflate(R.layout.player_fullscreen, null)
        .findViewById(R.id.videoView) instanceof VideoView);
  }

  @Test
  public void manifestGivesLabelIconAndTheme() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher_new, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }
}
