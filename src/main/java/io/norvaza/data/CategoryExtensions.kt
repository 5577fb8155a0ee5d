/*
 * Wraps each category in a LiveTvCategory and keeps the list's order.
 */
package io.norvaza.data

import io.norvaza.data.entity.category.LiveTvCategory
import io.norvaza.data.entity.category.base.Category

fun List<Category>.toLiveTvCategory(): List<LiveTvCategory> = map { LiveTvCategory(it) }
