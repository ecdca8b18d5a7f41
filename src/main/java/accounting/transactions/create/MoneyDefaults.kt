/*
 * Holds the base form logic used when no account-specific rules apply. Saving requires positive
 * line amounts, no amount error, loaded taxes and a destination account.
 */
package accounting.transactions.create

internal object MoneyDefaults {
    val defaultState: Logic = Logic(
        calculated = CalculatedSet(
            isReadyToSave = { lines, calculated, money, resources ->
                lines.all { it.line.amount > 0.0 }
                        && !calculated.amountError(calculated, money)
                        && !calculated.taxesNotLoadedError(lines, money, resources)
                        && !calculated.destAccountRequiredError(money)
            },
            dto = { lines, calculated, money, resources -> DtoBuilder.dto(lines, calculated, money, resources) },
            destAccountRequiredError = { money -> DtoBuilder.destAccountRequiredError(money) }
        ),
        contactValidationsRules = emptyList(),
        contextualMessageRules = emptyList()
    )
}
