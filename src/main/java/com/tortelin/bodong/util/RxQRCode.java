/*
 * Encodes text as a QR code with zxing and paints it into an ImageView. builder(content) makes a
 * Builder whose setters change the colours and the side and return it for chaining, and into()
 * renders through create(). Each cell of zxing's matrix becomes one ARGB pixel, with dark cells in
 * codeColor and the rest in backColor. An encoding failure is logged and leaves the view
 * unchanged.
 */
package com.tortelin.bodong.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the QR code of a text (zxing encodes it) as a square bitmap: builder(text), then the
 * colours and the side in pixels, then into(imageView).
 */
public class RxQRCode {

    public static Builder builder(CharSequence content) {
        return new Builder(content);
    }

    public static class Builder {
        private CharSequence content;
        private int backColor = 0xFFFFFFFF;
        private int codeColor = 0xFF000000;
        /**
         * Defaults are an opaque white background, opaque black modules and an 800 px square.
         */
        private int codeSide = 800;

        public Builder(CharSequence content) {
            this.content = content;
        }

        public Builder backColor(int backColor) {
            this.backColor = backColor;
            return this;
        }

        public Builder codeColor(int codeColor) {
            this.codeColor = codeColor;
            return this;
        }

        public Builder codeSide(int codeSide) {
            this.codeSide = codeSide;
            return this;
        }

        /**
         * Shows the code in imageView; a text that cannot be encoded leaves it unchanged.
         */
        public void into(ImageView imageView) {
            Bitmap bitmap = create();
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }

        private Bitmap create() {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-Latin text such as Chinese be encoded, and MARGIN 1 keeps a quiet
            // zone of one module instead of zxing's wider default.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            try {
                // The same value is passed as width and height, so the bitmap comes out square.
                BitMatrix matrix = new QRCodeWriter().encode(content.toString(), BarcodeFormat.QR_CODE, codeSide, codeSide, hints);
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Row-major index: pixel (x, y) sits at y * width + x, which is the layout
                        // setPixels reads with a stride of width.
                        pixels[y * width + x] = matrix.get(x, y) ? codeColor : backColor;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
