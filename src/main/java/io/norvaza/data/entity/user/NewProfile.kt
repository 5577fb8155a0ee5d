package io.norvaza.data.entity.user

/**
 * The "add a profile" tile after the profiles.
 */
class NewProfile : BaseProfile
