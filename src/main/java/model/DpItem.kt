package model

import java.io.Serializable

/**
 * One wallpaper of the end_point list. Equal by value, so indexOf finds it again after a copy.
 */
data class DpItem(
    val id: String,
    val name: String,
    val url: String,
    val imageUrl: String,
    val status: Int
) : Serializable
