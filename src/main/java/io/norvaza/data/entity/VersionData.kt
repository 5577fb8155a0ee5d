package io.norvaza.data.entity

/**
 * The newest app version the server offers: its code, the default file and one file per package.
 */
data class VersionData(
    val version: Int,
    val file: String,
    val packages: List<Package>,
) {
    data class Package(
        val appPackage: String,
        val downloadLink: String,
    )
}
