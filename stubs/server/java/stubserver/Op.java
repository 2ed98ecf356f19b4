// Replacement backend (stand-in for the app's server): the interface of one server operation.
package stubserver;

/** One server operation: computes the reply data from the request and the state, or throws {@link Fail}. */
interface Op {
    Object run(Req r);
}
