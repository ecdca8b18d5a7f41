package doctype

import com.zenvonor.accounting.documents.entities.DocumentType

/** What the fab menus know of a document type: the key its options are filed under. */
object DocumentTypeInfo {

    @JvmStatic
    fun of(type: DocumentType): String = type.name
}
