/*
 * Declares the contract for running a search with a keyword.
 */
package io.norvaza.tvstartupshow.ui.fragment.search

interface ISearchFragment {
    fun search(keyword: String)
}
