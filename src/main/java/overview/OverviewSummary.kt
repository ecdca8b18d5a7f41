package overview

/** What a sales or purchases summary card shows: the documents' counts and totals. */
typealias OverviewSummary = app.documents.summary.DocumentsSummary2
