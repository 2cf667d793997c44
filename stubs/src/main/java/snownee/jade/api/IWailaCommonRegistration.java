// Stand-in for the host (Jade): registration on both sides; the mod registers nothing here.
package snownee.jade.api;

public interface IWailaCommonRegistration {
}
