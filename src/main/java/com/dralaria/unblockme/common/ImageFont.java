/*
 * Draws a number on a scene as 0.6-scaled digit sprites when constructed, using tile n of the
 * tiled region for digit n. No reference to the sprites is kept.
 */
package com.dralaria.unblockme.common;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ImageFont {
    private float pX, pY, number,space;
    private TiledTextureRegion numberTileRegion;
    private Scene mScene;

    public ImageFont(float pX, float pY, float number,float space, Scene mScene,TiledTextureRegion numberTileRegion) {
        this.pX = pX;
        this.pY = pY;
        this.number = number;
        this.space=space;
        this.mScene = mScene;
        this.numberTileRegion=numberTileRegion;
        showNumber();
    }

    private void showNumber() {
        // Negative values show as 0, and fractions are cut off, so 7.9 shows 7.
        if (number < 0) {
            number = 0;
        }
        if (number < 10) {

            // Each sprite gets its own region copy, because the current tile index is held by the
            // region.
            AnimatedSprite numberSprite = new AnimatedSprite(pX, pY, numberTileRegion.deepCopy());
            numberSprite.setCurrentTileIndex((int) number);
            numberSprite.setScale(0.6f);
            mScene.attachChild(numberSprite);

        } else {
            // Each decimal digit gets a sprite, stepping right by space. For example, 42 becomes
            // tiles 4 and 2 at pX and at pX plus space.
            String strNumber = Integer.toString((int) number);
            char[] arrayNumber = strNumber.toCharArray();

            for (int i = 0; i < arrayNumber.length; i++) {

                AnimatedSprite numberSprite = new AnimatedSprite(pX, pY, numberTileRegion.deepCopy());
                numberSprite.setCurrentTileIndex(Integer.parseInt(""+arrayNumber[i]));
                numberSprite.setScale(0.6f);
                mScene.attachChild(numberSprite);
                pX+=space;
              }
            }

    }
}
