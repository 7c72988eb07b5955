package app.profile.handlers

/** Add-designation dialog: creates the typed designation and returns it as the pick (id -1, a typed one). */
class DesignationDialogCallback(val fragment: SelectorBottomSheet) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.binding!!.etSearch.setText(text)
        fragment.createDesignationRequest()
        fragment.selectedValue = text
        // Clicked last, so whatever Next triggers already sees the typed text in both etSearch and
        // selectedValue.
        fragment.binding!!.btnNext.performClick()
    }
}
