package hw

/** The mutable set base the entry sets extend (app.collect.EntrySetBase): the standard AbstractMutableSet. */
abstract class h_2<E> : AbstractMutableSet<E>()
