/*
 * Single-method callback that receives one integer value per review.
 */
package com.miroria.simownerinformation.ratingdialog;

public interface ReviewListener {

    void onReview(int gos);
}
