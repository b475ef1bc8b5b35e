/*
 * Tests VisibleNodeIterator, which fills a RoutingSession's task list with a NodeTask for each
 * node with work at the session's level and a GroupTask for each group with work inside.
 * hasNextVisible adds nothing while session.waiting is not empty, and it answers false while a
 * group task is pending. A null group picks the top level, and a group node picks that group's
 * children. Nodes with neither edges nor edges among their children are expected to get no task.
 */
package app.geometry.avoidance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.geometry.base.Node;
import org.junit.jupiter.api.Test;

class VisibleNodeIteratorTest {
  @Test
  void handsOutEachNodeOnceAndKeepsTheUnfinishedTasks() {
    LayoutGraphContext graph = new LayoutGraphContext();
    graph.createNode();
    Node a = graph.createNode();
    Node b = graph.createNode();
    Node group = graph.createNode();
    Node child = graph.createNode();
    graph.createEdge(a, b);
    graph.createEdge(child, b);
    graph.setParent(child, group);

    // Graph: an edgeless first node, edges a→b and child→b, and child inside group.
    RoutingSession session = new RoutingSession(graph, null);
    VisibleNodeIterator iterator = new VisibleNodeIterator(session);
    session.waiting.add("busy");
    assertFalse(iterator.hasNextVisible());
    assertTrue(session.tasks.isEmpty());
    session.waiting.clear();

    // The group's task is pending, so this call answers false and keeps the group node's own task.
    assertFalse(iterator.hasNextVisible());
    assertEquals(4, session.tasks.size());
    assertSame(a, ((NodeTask) session.tasks.get(0)).node);
    assertSame(b, ((NodeTask) session.tasks.get(1)).node);
    assertSame(group, ((NodeTask) session.tasks.get(2)).node);
    assertSame(group, ((GroupTask) session.tasks.get(3)).group);
    // A second call answers true without adding tasks, so no node is handed out twice.
    assertTrue(iterator.hasNextVisible());
    assertEquals(4, session.tasks.size());

    // Inside group, only child is expected, as a single NodeTask.
    RoutingSession inGroup = new RoutingSession(graph, group);
    assertTrue(new VisibleNodeIterator(inGroup).hasNextVisible());
    assertEquals(1, inGroup.tasks.size());
    assertSame(child, ((NodeTask) inGroup.tasks.get(0)).node);
  }

  @Test
  void aLaterFinishedGroupDoesNotHideAPendingOne() {
    // The pending group holds a and b joined by an edge; the later group holds only an edgeless
    // node.
    LayoutGraphContext graph = new LayoutGraphContext();
    Node pending = graph.createNode();
    graph.createNode();
    Node finished = graph.createNode();
    Node a = graph.createNode();
    Node b = graph.createNode();
    graph.setParent(a, pending);
    graph.setParent(b, pending);
    graph.setParent(graph.createNode(), finished);
    graph.createEdge(a, b);

    RoutingSession session = new RoutingSession(graph, null);
    // The edgeless group and the plain edgeless node add no tasks, and the answer stays false, so
    // the pending group found earlier is not hidden by the later one.
    assertFalse(new VisibleNodeIterator(session).hasNextVisible());
    assertEquals(2, session.tasks.size());
    assertSame(pending, ((NodeTask) session.tasks.get(0)).node);
    assertSame(pending, ((GroupTask) session.tasks.get(1)).group);
  }
}
