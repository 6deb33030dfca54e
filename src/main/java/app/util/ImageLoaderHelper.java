/*
 * Configures the Universal Image Loader singleton and builds the default display options it uses.
 * initImageLoader has to run once, usually at application start, before ImageLoader.getInstance()
 * can load images. Every load that gives no options of its own falls back to
 * createDisplayOptions(): images cached in memory and on disk, rounded corners, and a fallback
 * drawable for empty or failed URIs.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.meoproj.musicdownloader.R;

public class ImageLoaderHelper {


    /**
     * One drawable, R.drawable.image_8, is passed to both showImageForEmptyUri and showImageOnFail.
     */
    public static DisplayImageOptions createDisplayOptions() {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory at
        // the cost of alpha. EXACTLY_STRETCHED scales each image to the exact target size, and
        // RoundedBitmapDisplayer(17) rounds the corners with a radius of 17 pixels.
        return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image_8).showImageOnFail(R.drawable.image_8).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new RoundedBitmapDisplayer(17)).build();
    }

    public static void initImageLoader(Context context) {
        // Cached files go in the app cache directory that StorageUtils picks for this context.
        File cacheDir = StorageUtils.getCacheDirectory(context);
        // Three worker threads handle requests in first-in, first-out order. The LRU memory cache
        // holds 2 * 1024 * 1024 = 2,097,152 bytes, and denyCacheImageMultipleSizesInMemory keeps
        // only one decoded size per URI. The disk cache uses hash-code file names, and
        // BaseImageDecoder(true) together with writeDebugLogs turns on verbose logging.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(3)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .imageDecoder(new BaseImageDecoder(true))
                .defaultDisplayImageOptions(createDisplayOptions())
                .writeDebugLogs()
                .build();
        // Initialising the shared instance here makes this configuration apply to every later
        // ImageLoader.getInstance() caller.
        ImageLoader.getInstance().init(config);
    }
}
