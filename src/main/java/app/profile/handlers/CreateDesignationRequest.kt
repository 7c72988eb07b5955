package app.profile.handlers

/** Body of the create-designation call: the designation the user typed. */
data class CreateeDesignationRequest(val name: String) {
    class Builder(private val name: String) {
        fun build() = CreateeDesignationRequest(name)
    }
}
