package documentlogic

object DocumentLogicModels {
    /** What the create screen was opened to do; picks the logic that loads its first state. */
    enum class DocumentUseCase { CREATE, EDIT, COPY, CONVERT_QUOTE, ADD_CREDIT_NOTE_FROM_INVOICE }
}
