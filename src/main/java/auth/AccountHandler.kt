package auth

/** The account sign-in helper an activity hands to TypeDispatcher's type 28; no member is read. */
class AccountHandler
