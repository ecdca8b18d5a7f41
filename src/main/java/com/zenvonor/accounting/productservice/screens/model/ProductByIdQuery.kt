package com.zenvonor.accounting.productservice.screens.model

/**
 * Loads products by id asynchronously using the detail view model's repository.
 */
class ProductByIdQuery(val viewModel: ProductServiceDetailViewModel) :
        (String) -> Any {
    override fun invoke(query: String) = viewModel.productsRepository.getByIdAsync(query)
}
