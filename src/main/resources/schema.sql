-- Tables of the back office; run at every start, so each statement must be repeatable.

CREATE TABLE IF NOT EXISTS system_parameter (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    value VARCHAR(1000),
    add_by VARCHAR(50),
    add_time VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS Agent_Account (
    id INT AUTO_INCREMENT PRIMARY KEY,
    agent_id INT,
    deposit DECIMAL(14,2)
) DEFAULT CHARSET=utf8mb4;
