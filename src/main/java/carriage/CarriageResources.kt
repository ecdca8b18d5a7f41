package carriage

import app.documents.carriageinput.CarriageInput
import server.Refreshable

interface CarriageResources : Refreshable {

    // Whether tax is supported for this country and tax settings.
    val taxSupported: Boolean

    // Tax rates, document data and carriage data
    val carriageConfiguration: CarriageInput
    /**
     * Taken from the financial settings in the database.
     */
    val baseCurrency: String

}
