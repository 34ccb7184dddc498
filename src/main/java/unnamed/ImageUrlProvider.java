package unnamed;

import java.util.List;

public interface ImageUrlProvider {
    List<String> getImageUrls();
}
