package unnamed

/**
 * Callback de resultado.
 */
interface ResultCallback3<O> {
    /**
     * Chamado quando o resultado está disponível.
     */
    fun onResult(result: O)
}
