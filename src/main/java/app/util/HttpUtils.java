package app.util;

import com.zalvilor.mymusic.tool.APPAplication;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpUtils {

    public HttpUtils() {
    }


    /**
     * Blocks until the whole body is written; an existing file at savePath is overwritten.
     * Failures surface as IOException.
     */
    public static void downloadFile(String downloadUrl, String savePath) throws IOException {
        InputStream inputStream = HttpClientProvider.getClient()
                .r(new h1.c0_2.a_2()
                        .i(downloadUrl)
                        .c("User-Agent", APPAplication.userAgent)
                        .a())
                .h().h().w();

        FileOutputStream outputStream = new FileOutputStream(savePath);
        byte[] buffer = new byte[1024];
        int length;

        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    public static String getCachedText(String url) {
        // Always returns null whatever the url, so callers must handle null.
        return null;
    }

    /**
     * Reads to end of stream and closes the input, so the stream cannot be reused; the whole
     * content is held in memory.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;

        while (-1 != (bytesRead = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, bytesRead);
        }

        byte[] result = outputStream.toByteArray();
        inputStream.close();
        outputStream.close();
        return result;
    }

    public static String fetchWithCookie(String url, String cookie) {
        try {
            h1.c0_2 request = new h1.c0_2.a_2()
                    .i(url)
                    .c("User-Agent", APPAplication.userAgent)
                    .c("Cookie", "os=android;" + cookie)
                    .b()
                    .a();

            return HttpClientProvider.getClient().r(request).h().h().E();
        } catch (Exception e) {
            return "";
        }
    }

    public static String postFormData(String url, String formData) {
        try {
            byte[] content = HttpClientProvider.getClient().r(
                    new h1.c0_2.a_2()
                            .i(url)
                            .c("User-Agent", APPAplication.userAgent)
                            .f(h1.d0_2.d(
                                    h1.y_2.d("application/x-www-form-urlencoded"),
                                    formData.getBytes()))
                            .a()
            ).h().h().x();

            return new String(content, "utf-8");
        } catch (Exception e) {
            // On error the result is this prefix plus the exception text, not a server response.
            return "错误信息：" + e.toString();
        }
    }
}
