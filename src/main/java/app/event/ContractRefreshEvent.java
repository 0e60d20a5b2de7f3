package app.event;

/**
 * Marker event asking UserContractManager to reload the contract list.
 */
public class ContractRefreshEvent {
}
