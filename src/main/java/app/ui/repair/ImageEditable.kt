package app.ui.repair

import android.graphics.Bitmap
import android.graphics.PointF

    /**
     * 图片编辑接口，需要实现该接口
     */
    interface ImageEditable {
        /**
         * 当前图片是否就绪
         */
        val isReady: Boolean

        /**
         * X position of the image.
         */
        val currentX: Float

        val currentY: Float

        /**
         * 当前图片在ImageView中的旋转度
         */
        val currentRotation: Float

         /**
          * Final X/Y point of the image.
          */
         val finalXY: PointF

        /**
         * @return 返回x轴长度
         */
        val bitmapWidth: Int

        /**
         * @return 返回y轴长度
         */
        val bitmapHeight: Int

        /**
         * @return 返回当前图片的bitmap信息
         */
        val currentBitmap: Bitmap

        /**
         * @param x 图片x坐标
         * @param y 图片y坐标
         * @param width  图片自定义的宽度
         * @param height 图片自定义的高度
         * @param rotation 图片旋转度
         */
        fun setTransform(x: Float, y: Float, width: Int, height: Int, rotation: Float)

        /**
         * Values of the image's current transform matrix.
         */
        fun getMatrixValues(): FloatArray

        /**
         * 获取图片中心点
         */
        val centerX: Float
        val centerY: Float
    }
