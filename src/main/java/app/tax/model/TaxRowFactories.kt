package app.tax.model

import callbacks.Callbacks
import handles.Handle
import handles.RunnableHandle
import logic.ProductLogic
import rows.ActionRowView
import rows.RowFactory

/**
 * Row and action factories of another program that stood in TaxUtils; nothing calls them.
 */
object TaxRowFactories {
  fun createDefaultFactory(): RowFactory =
      if (ActionRowView.current == null) ActionRowView() else ProductLogic(17)

  fun createRunnableAction(): Handle = RunnableHandle(Callbacks.NO_OP)
}
