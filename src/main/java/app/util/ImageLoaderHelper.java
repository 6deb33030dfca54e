package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import org.meoproj.musicdownloader.R;

public class ImageLoaderHelper {


    /**
     * One drawable, R.drawable.image_8, is passed to both B and C.
     */
    public static x0.c_2 createDisplayOptions() {
        return new x0.c_2.b_2().B(R.drawable.image_8).C(R.drawable.image_8).v(true).w(true).A(y0.d_2.EXACTLY_STRETCHED).t(Bitmap.Config.RGB_565).y(true).z(new b1.b_2(17)).u();
    }

    public static void initImageLoader(Context context) {
        File cacheDir = g1.e_2.a(context);
        // Size arguments worked out: 2 * 1024 * 1024 is 2,097,152 and 50 * 1024 * 1024 is
        // 52,428,800.
        x0.e_2 config = new x0.e_2.b_2(context)
                .H(3)
                .I(3)
                .G(y0.g_2.FIFO)
                .v()
                .D(new w0.b_2(2 * 1024 * 1024))
                .E(2 * 1024 * 1024)
                .F(13)
                .w(new s0.b_2(cacheDir))
                .z(50 * 1024 * 1024)
                .x(100)
                .y(new u0.b_2())
                .B(new c1.a_2(context))
                .A(new a1.a_2(true))
                .u(createDisplayOptions())
                .J()
                .t();
        x0.d_2.f().g(config);
    }
}
