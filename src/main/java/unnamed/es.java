package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载（glide）：es.e(context).load(url).K0(imageView)
 */
public final class es {

    private final RequestManager manager;

    private es(RequestManager manager) {
        this.manager = manager;
    }

    public static es e(Context context) {
        return new es(Glide.with(context));
    }

    public Load load(String url) {
        return new Load(manager.load(url));
    }

    /** 一次加载 */
    public static final class Load {

        private final com.bumptech.glide.RequestBuilder<Drawable> request;

        private Load(com.bumptech.glide.RequestBuilder<Drawable> request) {
            this.request = request;
        }

        /** 加载进 imageView */
        public void K0(ImageView imageView) {
            request.into(imageView);
        }
    }
}
