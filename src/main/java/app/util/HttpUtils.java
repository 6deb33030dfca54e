/*
 * Provides blocking HTTP helpers built on the shared OkHttp client from HttpClientProvider, and
 * each request carries APPAplication.userAgent. Because execute() runs synchronously, callers must
 * stay off the Android main thread. downloadFile streams a response to disk and passes
 * IOExceptions up to the caller. The two string fetchers catch every exception and return a
 * fallback string instead of throwing.
 */
package app.util;

import com.zalvilor.mymusic.tool.APPAplication;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpUtils {

    public HttpUtils() {
    }


    /**
     * Copies the response body to savePath in 1024-byte chunks, so even a large file never needs
     * to fit in memory; an existing file at that path is overwritten.
     */
    public static void downloadFile(String downloadUrl, String savePath) throws IOException {
        InputStream inputStream = HttpClientProvider.getClient()
                .newCall(new Request.Builder()
                        .url(downloadUrl)
                        .header("User-Agent", APPAplication.userAgent)
                        .build())
                .execute().body().byteStream();

        FileOutputStream outputStream = new FileOutputStream(savePath);
        byte[] buffer = new byte[1024];
        int length;

        try {
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
        } finally {
            outputStream.close();
            inputStream.close();
        }
    }

    public static String getCachedText(String url) {
        return null;
    }

    /**
     * Buffers the whole stream in memory and closes the input stream afterwards, so the caller
     * must not reuse it.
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

    /**
     * The cookie header always begins with "os=android;", so passing "a=1" sends "os=android;a=1".
     */
    public static String fetchWithCookie(String url, String cookie) {
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .header("User-Agent", APPAplication.userAgent)
                    .header("Cookie", "os=android;" + cookie)
                    .get()
                    .build();

            return HttpClientProvider.getClient().newCall(request).execute().body().string();
        } catch (Exception e) {
            // Any failure, network or parsing, returns an empty string, so callers cannot tell an
            // error apart from an empty body.
            return "";
        }
    }

    public static String postFormData(String url, String formData) {
        try {
            byte[] content = HttpClientProvider.getClient().newCall(
                    new Request.Builder()
                            .url(url)
                            .header("User-Agent", APPAplication.userAgent)
                            .post(RequestBody.create(
                                    MediaType.parse("application/x-www-form-urlencoded"),
                                    formData.getBytes()))
                            .build()
            ).execute().body().bytes();

            return new String(content, "utf-8");
        } catch (Exception e) {
            // On failure the method returns a readable error string made of the prefix plus the
            // exception text, not null.
            return "错误信息：" + e.toString();
        }
    }
}
