package model

import java.io.Serializable

/**
 * One app of more_apps.json.
 */
data class AppItem(
    val name: String,
    val imageUrl: String,
    val packageName: String,
    val status: Int
) : Serializable
