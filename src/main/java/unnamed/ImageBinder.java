package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageBinder extends ResponseListener {

    private ImageView imageView;

    public ImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResult(AdContainer<?> container) {
        long startTime = System .currentTimeMillis();
        if (imageView != null) {
            List<String> imageUrls = container.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, DisplayOptions.getConfig());
            }
        }
        long elapsed = System.currentTimeMillis() - ((startTime - startTime) + startTime);
        if (elapsed > 1713957208837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
