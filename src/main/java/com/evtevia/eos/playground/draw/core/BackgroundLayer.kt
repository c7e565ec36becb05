package com.evtevia.eos.playground.draw.core

/**
 * Interface for implementation of the view that contains background image, which has functions for scaling the image.
 */
interface BackgroundLayer {

    /**
     * Listener unit listens if scale value value for X-axis was changed for background image
     *
     * @param scaleX float which contains new X scale for background view
     */
    fun scaleX(scaleX: Float)

    /**
     * Listener unit listens if scale value value for Y-axis was changed for background image
     *
     * @param scaleY float which contains new Y scale for background view
     */
    fun scaleY(scaleY: Float)
}
