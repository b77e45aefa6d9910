package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** Picasso under a readable name: ImageLoader.get().load(url).into(view, callback). */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {}

    public static ImageLoader get() {
        return INSTANCE;
    }

    public RequestCreator load(final String url) {
        return Picasso.get().load(url);
    }
}
