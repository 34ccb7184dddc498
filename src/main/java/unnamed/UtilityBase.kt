package unnamed

/** Base of the utility holders (UtilityHolder2); its callers use it only as their superclass. */
abstract class UtilityBase
