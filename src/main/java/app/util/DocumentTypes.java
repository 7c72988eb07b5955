package app.util;

/** MIME types the document pickers accept. */
public final class DocumentTypes {
    /**
     * Accepts .pdf, .doc and .docx files.
     */
    public static final String[] RESUME = {"application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};

    /**
     * No instances; only the constant is used.
     */
    private DocumentTypes() {
    }
}
