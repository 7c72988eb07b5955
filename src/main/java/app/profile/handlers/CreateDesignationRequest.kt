package app.profile.handlers

/** Body of the create-designation call: the designation the user typed. */
data class CreateDesignationRequest(val name: String) {
    /**
     * Builder only holds the name; build() makes a new request from it each time.
     */
    class Builder(private val name: String) {
        fun build() = CreateDesignationRequest(name)
    }
}
