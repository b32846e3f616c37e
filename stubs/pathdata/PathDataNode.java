package pathdata;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Stand-in: androidx.core.graphics.PathParser.PathDataNode, whose constructor is package-private,
 * so ViewFinder's copy of PathParser cannot build real nodes. Holds one command letter and its
 * numbers; nodesToPath writes the nodes back as path data and lets the real PathParser draw them.
 */
public class PathDataNode {
    public char type;
    public float[] params;

    public static void nodesToPath(PathDataNode[] nodes, Path path) {
        StringBuilder data = new StringBuilder();
        for (PathDataNode node : nodes) {
            data.append(node.type);
            for (int i = 0; i < node.params.length; i++) {
                if (i > 0) {
                    data.append(',');
                }
                data.append(node.params[i]);
            }
        }
        PathParser.PathDataNode.nodesToPath(PathParser.createNodesFromPathData(data.toString()), path);
    }
}
