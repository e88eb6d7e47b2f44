// Stand-in for an unidentified library interface (compiled short name q8.n_2) that ClientContextHolder implements; it declares no members.
package q8;

public interface n_2 {
}
