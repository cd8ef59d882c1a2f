// Stand-in for the image engine interface of the uCrop fork that PictureSelector v3 uses (not served).
// Its members carry the fork's names: loadImage shows or loads an image, onCall hands the result on.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    /** Shows the image at url in imageView. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image at url, at most maxWidth x maxHeight, and hands the bitmap (null on failure) to call. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
