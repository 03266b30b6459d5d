/*
 * Static helpers for views, search URLs, page fetches and image files. fetchDocument and download
 * make blocking network calls and touch no views. The view helpers change views, so they belong on
 * the main thread. shareIntent and saveImageTo both go through download and differ only in the
 * folder and in what they return.
 */
package app.imagesearch.binding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.jsoup.Jsoup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The helpers that the bindings, adapters and view models share.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Leaves the view alone when it already shows the text, so the cursor does not jump.
     */
    public static void setText(TextView view, String text) {
        // TextUtils.equals compares the characters rather than the objects, and it accepts a null
        // text.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void loadImage(ImageView view, String url) {
        // Glide.with the view's context ties the request to that context's lifecycle; the URL
        // string reaches Glide unchanged, an empty one included.
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Shows the animation drawable and starts it.
     */
    public static void playAnimation(int drawableId, ImageView view) {
        view.setImageResource(drawableId);
        // The drawable is read back from the view, and a resource that is not an animation is
        // shown without starting anything.
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public static void setItemTouchHelper(RecyclerView view, ItemTouchHelper helper) {
        if (helper != null) {
            helper.attachToRecyclerView(view);
        }
    }

    /**
     * Shows the cursor only while the box has focus.
     */
    public static void updateCursor(EditText view) {
        view.setCursorVisible(view.hasFocus());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The query string of an image search: "q=red+car&tbm=isch&tbs=isz:l&ijn=1". A '+' in the
     * keyword is kept as the space it stands for; the kind suffix goes into tbs when given.
     */
    public static String buildSearchUrl(String keyword, String suffix, int page) {
        // Traced: a null keyword, an empty suffix and page 0 give "q=&tbm=isch&ijn=0"; a space in
        // the keyword becomes %20, so "a b" gives "q=a%20b".
        StringBuilder query = new StringBuilder("q=")
                .append(Uri.encode(keyword == null ? "" : keyword, "+"))
                .append("&tbm=isch");
        if (suffix != null && !suffix.isEmpty()) {
            query.append("&tbs=").append(Uri.encode(suffix, ":"));
        }
        return query.append("&ijn=").append(page).toString();
    }

    /**
     * The page as a Document, or the Exception that stopped the fetch. When the system property
     * imagesearch.host is set (for example http://127.0.0.1:8080), its scheme and host replace the
     * URL's own.
     */
    public static Object fetchDocument(String url, String userAgent, String referrer) {
        try {
            String host = System.getProperty("imagesearch.host");
            if (host != null && !host.isEmpty()) {
                Uri uri = Uri.parse(url);
                Uri target = Uri.parse(host);
                url = uri.buildUpon().scheme(target.getScheme()).encodedAuthority(target.getEncodedAuthority())
                        .build().toString();
            }
            // ignoreContentType makes jsoup parse a response that is not HTML instead of refusing
            // it.
            return Jsoup.connect(url).userAgent(userAgent).referrer(referrer).ignoreContentType(true).get();
        } catch (Exception e) {
            // Any failure, URL parsing included, comes back as the return value, so callers must
            // test the result's type before using it as a Document.
            return e;
        }
    }

    /**
     * Downloads the image into the cache and returns a send intent for it, or null when the
     * download fails.
     */
    public static Intent shareIntent(Context context, String imageUrl) {
        File dir = new File(context.getCacheDir(), "shared");
        File file;
        try {
            file = download(imageUrl, dir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The authority is the package name plus .fileprovider; it must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The receiving app can read this content URI only because of this flag.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Downloads the image into the public pictures folder; returns the file, or null on failure.
     */
    public static File saveImageTo(Context context, String imageUrl) {
        try {
            return download(imageUrl, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File download(String imageUrl, File dir) throws IOException {
        // maxBodySize(0) lifts jsoup's body size limit, so large images are not cut short; unlike
        // fetchDocument, no host override is applied here.
        byte[] bytes = Jsoup.connect(imageUrl).ignoreContentType(true).maxBodySize(0).execute().bodyAsBytes();
        // The file is named after the URL's last path segment, so .../image/cat1.png is saved as
        // cat1.png, and a later image with that name overwrites it.
        String name = Uri.parse(imageUrl).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "image";
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        // try-with-resources closes the stream even when the write fails.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
