/*
 * Checks the image loader that is set up when the app starts. ImageLoader must already be
 * initialised, an empty or unloadable URI must show image_8, and a readable image file must come
 * out as a RoundedDrawable, showing that the default options use a rounded displayer. displayed
 * polls the view, because the loader does its work off the main thread and posts the result back.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.meoproj.musicdownloader.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderHelperTest {

    /** Runs the main looper until the loader has put something new into the view. */
    private static Drawable displayed(String uri) throws InterruptedException {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.getInstance().displayImage(uri, view);
        // The loop polls for up to ten seconds, idling the main looper each round so posted
        // display tasks run; if nothing arrives in time it returns null.
        long end = System.currentTimeMillis() + 10_000;
        while (view.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return view.getDrawable();
    }

    private static int resourceOf(Drawable drawable) {
        // Robolectric remembers which resource id a drawable was inflated from, which identifies
        // the fallback image.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void emptyOrFailingUriShowsImage8() throws InterruptedException {
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(R.drawable.image_8, resourceOf(displayed("")));
        assertEquals(R.drawable.image_8, resourceOf(displayed("file:///no/such/image.png")));
    }

    @Test
    public void fileUriLoadsWithDefaultOptions() throws Exception {
        File image = File.createTempFile("cover", ".png");
        // The PNG is copied out of the app's own resources, so the test needs no image file of its
        // own.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.image_8);
             FileOutputStream out = new FileOutputStream(image)) {
            out.write(HttpUtils.readAllBytes(in));
        }
        assertTrue(displayed("file://" + image.getPath()) instanceof RoundedBitmapDisplayer.RoundedDrawable);
    }
}
